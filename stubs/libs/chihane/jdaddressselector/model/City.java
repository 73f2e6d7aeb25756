// Stand-in for jdaddressselector's City model, written from this app's calls.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
