// Stand-in for the measurement library's flag supplier interface: hands out one flag's value.
package measurement;

public interface LimitSupplier {
    Object getLimit();
}
