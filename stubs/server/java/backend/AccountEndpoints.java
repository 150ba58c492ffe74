package backend;

/** The backend stand-in's endpoints for this part of the app (see BackendServer). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
