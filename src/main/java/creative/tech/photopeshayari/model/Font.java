/*
 * Pairs a display name with a font asset path; Font_adapter shows the name and loads the path with
 * Typeface.createFromAsset.
 */
package creative.tech.photopeshayari.model;

public class Font {
    String name,typeface;

    public Font(String name,String typeface){
        this.typeface=typeface;
        this.name=name;
    }

    public String getName() {
        return name;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
