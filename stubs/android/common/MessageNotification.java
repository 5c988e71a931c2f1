// Stand-in for Firebase Cloud Messaging's RemoteMessage.Notification, under the name the app's service calls it.
package common;

import params.Holder;

/** The notification part of a message: its title and body, null when absent. */
public final class MessageNotification {
    public final String title;
    public final String body;

    public MessageNotification(Holder params) {
        this.title = params.getString("title");
        this.body = params.getString("body");
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
