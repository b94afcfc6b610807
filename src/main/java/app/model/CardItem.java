/*
 * Bundles a label, an integer value and a description; the no-arg constructor leaves all three
 * null.
 */
package app.model;

public class CardItem {
    public String label;
    public Integer value;
    public String description;

    public CardItem(String label, Integer value, String description) {
        this.label = label;
        this.value = value;
        this.description = description;
    }

    public CardItem() {
    }
}
