/*
 * Serializable holder for one channel, so it can be passed through intent extras to
 * DetailChannelActivity.
 */
package elrilor.com.tvspain.component;

import java.io.Serializable;

import elrilor.com.tvspain.model.BaseModel;

public class ChannelDetail implements Serializable {
    private BaseModel channel;

    public ChannelDetail(BaseModel channel) {
        this.channel = channel;
    }

    public BaseModel getChannel() {
        return channel;
    }
}
