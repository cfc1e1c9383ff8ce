/* Stand-in for the collaboration web-services client: a login and its password. */
package com.lanvebex.pprgenericws;

public class UserNamePassword {

    private final String userName;
    private final String password;

    public UserNamePassword(String iUserName, String iPassword) {
        userName = iUserName;
        password = iPassword;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
