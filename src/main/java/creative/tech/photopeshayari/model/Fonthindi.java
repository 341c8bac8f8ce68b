/*
 * Same name and asset-path pair as Font, as a separate type used by Font_adapterhindi, which draws
 * the name in the font at that path.
 */
package creative.tech.photopeshayari.model;

public class Fonthindi {
    String name,typeface;

    public Fonthindi(String name, String typeface){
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
