/*
 * Holds one player's name, position, image, number, id and header, mapped to JSON keys by Gson or
 * built in code through the five-argument constructor. The constructor leaves header at 0 until
 * setHeader is called, and toString renders all six fields into one string.
 */
package api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerModel {

    @SerializedName("name")
    @Expose
    public String name;


    @SerializedName("position")
    @Expose
    public String position;

    @SerializedName("image")
    @Expose
    public String image;

    /**
     * number and id are private while name, position and image are public, so only the first two
     * are reached solely through accessors.
     */
    @SerializedName("number")
    @Expose
    private int number;

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A primitive long, so it is 0 when absent from the payload or not set after construction.
     */
    @SerializedName("header")
    @Expose
    private long header;

    /**
     * Having no no-arg constructor, Gson does not run this one when deserializing; it allocates
     * the object and sets fields directly.
     */
    public PlayerModel(String name, String position, String image, int number, int id) {
        this.name = name;
        this.position = position;
        this.image = image;
        this.number = number;
        this.id = id;
    }

    public long getHeader() {
        return header;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPosition() {
        return position;
    }

    public void setHeader(long header) {
        this.header = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // For name "X", position null, image "p.png", number 10, id 7 and header 0 this yields
        // PlayerModel{name='X', position='null', image='p.png', number=10, id=7, header=0}, since
        // appending a null String writes "null".
        final StringBuilder sb = new StringBuilder("PlayerModel{");
        sb.append("name='").append(name).append('\'');
        sb.append(", position='").append(position).append('\'');
        sb.append(", image='").append(image).append('\'');
        sb.append(", number=").append(number);
        sb.append(", id=").append(id);
        sb.append(", header=").append(header);
        sb.append('}');
        return sb.toString();
    }
}
