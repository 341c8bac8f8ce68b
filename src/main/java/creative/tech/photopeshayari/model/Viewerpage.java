/*
 * Wraps one string of page text with a getter and setter; ViewpagerAdapter takes plain strings,
 * not this type.
 */
package creative.tech.photopeshayari.model;

public class Viewerpage {
    String viewpageText;

    public Viewerpage(String text) {
        this.viewpageText =text ;
    }

    public String getViewpage_text() {
        return viewpageText;
    }

    public void setViewpage_text(String viewpage_text) {
        this.viewpageText = viewpage_text;
    }
}
