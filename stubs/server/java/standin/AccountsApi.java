/*
 * Part of the backend stand-in: accounts, log-in and the account's watches (the routes of
 * com.midezo.adddevice.rxretrofit.JokeNetApi and the account calls of HomeNetApi).
 */
package standin;

final class AccountsApi {
    private AccountsApi() {
    }

    static void register(Backend b) {
    }
}
