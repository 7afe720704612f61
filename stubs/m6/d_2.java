// Stand-in for the image-processing SDK (see f7.a_2): the success listener of a task.
package m6;

public interface d_2<T> {
    void a(T result);
}
