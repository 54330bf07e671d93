/*
 * Declares how an object is mapped to a ListenableFuture of the next result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultMapper {
    ListenableFuture apply(Object object);
}
