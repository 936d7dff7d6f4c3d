/*
 * Holds one JSON reply envelope that Gson fills from the status, msg and data keys; callers read
 * the typed payload only after isSuccess confirms the status code.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 是否成功有效，status 为 1 时表示成功
     *
     * @return 是否成功有效
     */
    public boolean isSuccess() {
        // Any other status counts as failure, including 0, which the int field keeps when the
        // reply has no status key.
        return status == 1;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
