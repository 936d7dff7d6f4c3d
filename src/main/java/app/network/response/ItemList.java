/*
 * Wraps a JSON object whose items array Gson maps onto a typed list; the list stays null when the
 * key is missing.
 */
package app.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 统一定义的列表包装类
 */
public class ItemList<T> {
    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
