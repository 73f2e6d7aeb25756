// Stand-in for jdaddressselector's County model, written from this app's calls.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
