/*
 * Holds no logic; each query fills only the fields it selects and leaves the others null or 0.
 */
package app.status;

/**
 * One row of the database: a category (id, title, image, favorite) or a status (id, text,
 * favorite). image is the name of a drawable; favorite is 1 for a favourite, 0 otherwise.
 */
public class StatusItem {
    public int id;
    public String title;
    public String image;
    public String text;
    public int favorite;
}
