// Stand-in for the image-processing SDK (see f7.a_2): the failure listener of a task.
package m6;

public interface c_2 {
    void b(Exception e);
}
