// Stand-in for a.b.a.y, the shrunk protobuf runtime's SingleFieldBuilder (M message, B builder, I message-or-builder):
// holds a nested message that a builder field edits in place; b(M) replaces it, a() reads it.
package a.b.a;

public class y<M, B, I> {
    private M message;

    public y(M message) {
        this.message = message;
    }

    /** setMessage */
    public y<M, B, I> b(M message) {
        this.message = message;
        return this;
    }

    /** getMessage */
    public M a() {
        return message;
    }
}
