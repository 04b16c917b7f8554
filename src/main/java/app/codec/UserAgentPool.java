/*
 * Holds a fixed set of decoded user-agent strings and picks one of them at random. Each instance
 * decodes all twenty-three strings when it is constructed. SpiderUtils creates a new instance for
 * each random pick, so that decoding runs again on every call.
 */
package app.codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import strings.StringDecoder;

public class UserAgentPool {


    public final String userAgent1 = StringDecoder.decode("", "");
    public final String userAgent2 = StringDecoder.decode("", "");

    public final String userAgent3 = StringDecoder.decode("", "");
    public final String userAgent4 = StringDecoder.decode("", "");
    public final String userAgent5 = StringDecoder.decode("", "");
    public final String userAgent6 = StringDecoder.decode("", "");
    public final String userAgent7 = StringDecoder.decode("", "");
    public final String userAgent8 = StringDecoder.decode("", "");
    public final String userAgent9 = StringDecoder.decode("", "");
    public final String userAgent10 = StringDecoder.decode("", "");
    public final String userAgent11 = StringDecoder.decode("", "");
    public final String userAgent12 = StringDecoder.decode("", "");
    public final String userAgent13 = StringDecoder.decode("", "");
    public final String userAgent14 = StringDecoder.decode("", "");
    public final String userAgent15 = StringDecoder.decode("", "");
    public final String userAgent16 = StringDecoder.decode("", "");
    public final String userAgent17 = StringDecoder.decode("", "");
    public final String userAgent18 = StringDecoder.decode("", "");
    public final String userAgent19 = StringDecoder.decode("", "");
    public final String userAgent20 = StringDecoder.decode("", "");
    public final String userAgent21 = StringDecoder.decode("", "");
    public final String userAgent22 = StringDecoder.decode("", "");

    /**
     * Not added by getUserAgents, so getRandomUserAgent never returns it; nothing in this class
     * reads it.
     */
    public final String defaultUserAgent = StringDecoder.decode("", "");
    /**
     * Builds a new mutable list on each call holding the twenty-two agents in field order;
     * changing it does not affect the fields.
     */
    public List<String> getUserAgents() {
        ArrayList<String> userAgents = new ArrayList<>();
        userAgents.add(userAgent1);
        userAgents.add(userAgent2);
        userAgents.add(userAgent3);
        userAgents.add(userAgent4);
        userAgents.add(userAgent5);
        userAgents.add(userAgent6);
        userAgents.add(userAgent7);
        userAgents.add(userAgent8);
        userAgents.add(userAgent9);
        userAgents.add(userAgent10);
        userAgents.add(userAgent11);
        userAgents.add(userAgent12);
        userAgents.add(userAgent13);
        userAgents.add(userAgent14);
        userAgents.add(userAgent15);
        userAgents.add(userAgent16);
        userAgents.add(userAgent17);
        userAgents.add(userAgent18);
        userAgents.add(userAgent19);
        userAgents.add(userAgent20);
        userAgents.add(userAgent21);
        userAgents.add(userAgent22);
        return userAgents;
    }

    public String getRandomUserAgent() {
        List<String> userAgents = getUserAgents();
        // A new Random is made per call; nextInt(22) gives an index from 0 to 21 with equal
        // chance, so each of the twenty-two agents is equally likely, and the list is never empty,
        // so nextInt never receives zero.
        Random random = new Random();
        int i = random.nextInt(userAgents.size());
        return userAgents.get(i);
    }
}
