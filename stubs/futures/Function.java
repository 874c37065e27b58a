// Stand-in for CameraX's AsyncFunction: turns a value into a future of the next one.
package futures;

import listenable.ListenableResult;

public interface Function {
    ListenableResult apply(Object input);
}
