/** Stand-in for the unpublished callback.ApiResultCallback: the answer of a resource API request. */
package callback;

import androidx.annotation.Nullable;

public interface ApiResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
