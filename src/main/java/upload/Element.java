/*
 * Holds one upload field that is either indexed with a size or named with a value. Constructing or
 * setting with a size makes mode TYPE_INDEX, while constructing or setting with a value makes it
 * TYPE_NAMED. setMode can override either.
 */
package upload;

public class Element {

    public static final int TYPE_INDEX = 0;
    public static final int TYPE_NAMED = 1;

    public int id;
    public String label;
    public int size;
    public String value;
    public int mode = TYPE_INDEX;

    public Element(int id, String label, int size) {
        this.id = id;
        this.label = label;
        this.size = size;
        // The literal 0 is TYPE_INDEX.
        this.mode = 0;
    }

    public Element(int id, String label, String value) {
        this.id = id;
        this.label = label;
        this.value = value;
        // The literal 1 is TYPE_NAMED.
        this.mode = 1;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getSize() {
        return size;
    }

    public String getValue() {
        return value;
    }

    public int getMode() {
        return mode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSize(int size) {
        this.size = size;
        // Switches back to index mode even if a value is held; the value itself is kept.
        this.mode = 0;
    }

    public void setValue(String value) {
        this.value = value;
        // Switches to named mode and keeps any size already set.
        this.mode = 1;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


}
