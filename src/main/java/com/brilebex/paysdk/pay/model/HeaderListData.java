package com.brilebex.paysdk.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * A row of a pay option list: a section header, or the base of an item that carries its name.
 */
public class HeaderListData {

    @SerializedName("name")
    public String name;

    public HeaderListData() {
    }

    public HeaderListData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
