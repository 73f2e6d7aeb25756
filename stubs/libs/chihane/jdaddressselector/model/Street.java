// Stand-in for jdaddressselector's Street model, written from this app's calls.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
