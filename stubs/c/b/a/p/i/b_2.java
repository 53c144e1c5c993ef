// Stand-in for Glide's DiskCacheStrategy.
package c.b.a.p.i;

public enum b_2 {
    /**
     * Only ALL; Glide's strategy also offers NONE, DATA, RESOURCE and AUTOMATIC.
     */
    ALL
}
