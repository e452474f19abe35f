/*
 * Bundles what a feedback form needs: channel, store and type choices as name/value lists, a phone
 * text and an unread count. It is Serializable so it can travel by Java serialization. Its nested
 * classes must be Serializable too, because serializing the outer object also serializes the list
 * contents.
 */
package cn.teldavel.symall.ui.mine.feedback;

import java.io.Serializable;
import java.util.List;

public class FeedbackInfo implements Serializable {
    /**
     * Each entry pairs a name with a value; this field is null until set.
     */
    private List<ChannelsDTO> channels;
    /**
     * Stored as text, with no format check here.
     */
    private String phone;
    private List<StoresDTO> stores;
    private List<TypesDTO> types;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int unreadNum;

    public List<ChannelsDTO> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsDTO> channels) {
        this.channels = channels;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<StoresDTO> getStores() {
        return stores;
    }

    public void setStores(List<StoresDTO> stores) {
        this.stores = stores;
    }

    public List<TypesDTO> getTypes() {
        return types;
    }

    public void setTypes(List<TypesDTO> types) {
        this.types = types;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    /**
     * Must stay Serializable; otherwise serializing a FeedbackInfo whose channels list is
     * non-empty would throw NotSerializableException.
     */
    public static class ChannelsDTO implements Serializable {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same name/value shape as ChannelsDTO, and it must stay Serializable for the same reason.
     */
    public static class StoresDTO implements Serializable {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Name/value pair for feedback types; it must also stay Serializable so the outer object can
     * be serialized.
     */
    public static class TypesDTO implements Serializable {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
