package app.network;

import j.e0;

public class ServiceHolder {

    /**
     * Static and initially null, so one instance is shared process-wide until assigned.
     */
    public static e0 client = null;
}
