/*
 * Holds a screen's help content as parallel arrays set by subclasses, image i going with text i.
 * The getters return the arrays themselves.
 */
package game;

/** Help pages of a screen: texts paired by index with images, each shown in the layout. */
public abstract class ConfigBase {
    protected int[] imageIds;
    protected int[] textIds;
    protected int layoutId;

    public int[] getImages() {
        return imageIds;
    }

    public int[] getTexts() {
        return textIds;
    }

    public int getLayout() {
        return layoutId;
    }
}
