package app.model;

/**
 * Pairs a numeric id with a name. The no-arg constructor leaves id 0 and name null.
 */
public class Term {
    public int id;
    public String name;

    public Term(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Term() {}
}
