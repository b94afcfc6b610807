package app.util;

//Base class used for doing recyclerView view types
public abstract class AgendaItem {

    /**
     * Subclasses return TYPE_HEADER or TYPE_EVENT to choose their recyclerView view type.
     */
    public abstract int getType();

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EVENT = 1;

}
