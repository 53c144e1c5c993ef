// Stand-in for Glide's DrawableTransitionOptions: the stand-in has no transitions.
package c.b.a.t.e;

public class a_2<T> {
}
