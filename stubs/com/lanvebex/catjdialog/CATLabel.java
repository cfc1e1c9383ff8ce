/* Stand-in for the host client's dialog framework: a widget as a plain object, no window. */
package com.lanvebex.catjdialog;

/** A label: a title and an image, named by its resource. */
public class CATLabel extends CATDialog {

    private String image;

    public void setImage(String iImage) {
        image = iImage;
    }

    public String getImage() {
        return image;
    }
}
