// Stand-in for ButterKnife's Unbinder: undoes a binding.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> {
    };

    void unbind();
}
