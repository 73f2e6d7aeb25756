// Stand-in for jdaddressselector's Province model, written from this app's calls.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
