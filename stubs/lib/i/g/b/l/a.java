// Stand-in for Firebase's InstanceIdResult (i.g.b.l.a): a() is the token.
package i.g.b.l;

public class a {
    public final String token;

    public a(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
