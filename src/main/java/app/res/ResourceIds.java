/*
 * Groups three fixed integer identifiers as constants in an abstract class.
 */
package app.res;

public abstract class ResourceIds {
    public final static int resIdFirst = 2131362627;
    public final static int resIdSecond = 2131363774;
    public final static int resIdThird = 2131364245;
}
