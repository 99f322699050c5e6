// Stand-in for part of GNU Kawa: where a procedure writes its results.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
