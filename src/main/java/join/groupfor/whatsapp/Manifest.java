/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package join.groupfor.whatsapp;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="joingroup.whatsapp.socialmedia.newgroup.activegroup.permission.C2D_MESSAGE";
    }
}
