package library.cdpdata.com.cdplibrary.net;

/**
 * The vendor's home server. No request of it is made by the app.
 */
public interface HomeUrlInterface {
}
