/*
 * Single-method callback that receives a pair of strings.
 */
package app.channel.zip2;

public interface ChannelCallback {

    void accept(String first, String second);

}
