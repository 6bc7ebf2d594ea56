/*
 * Generic Gson holder: each subclass fixes T so that an endpoint's data array deserialises to its
 * model list.
 */
package works.cheers.tongucakademi.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A server response whose "data" key holds the list of one model.
 */
public class DataResponse<T> {

    @Expose
    @SerializedName("data")
    private List<T> data;

    /**
     * Null when the body has no data key, since nothing initialises the field.
     */
    public List<T> getData() {
        return data;
    }
}
