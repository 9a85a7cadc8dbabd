/*
 * Mutable value holder for an int image value, a text label and a counter flag, all set in the
 * constructor and read through getters. FragmentTab builds on it.
 */
package api.models;

public class IconTextItem {

    private int img;
    private String text;
    private boolean showCounter;

    public IconTextItem(int img, String text, boolean showCounter) {
        this.img = img;
        this.text = text;
        this.showCounter = showCounter;
    }

    public int getImg() {
        return this.img;
    }

    public String getText() {
        return this.text;
    }

    public boolean isShowCounter() {
        return this.showCounter;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }

    public void setText(String text) {
        this.text = text;
    }
}
