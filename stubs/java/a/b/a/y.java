// Stand-in for a.b.a.y, the shrunk protobuf runtime's SingleFieldBuilder (M message, B builder, I message-or-builder):
// holds a nested message that a builder field edits in place; setMessage(M) replaces it, getMessage() reads it.
// Kept: the real SingleFieldBuilder takes only GeneratedMessage types, which BleProbuf's hand-written messages are not.
package a.b.a;

public class y<M, B, I> {
    private M message;

    public y(M message) {
        this.message = message;
    }

    public y<M, B, I> setMessage(M message) {
        this.message = message;
        return this;
    }

    public M getMessage() {
        return message;
    }
}
