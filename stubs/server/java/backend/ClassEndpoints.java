package backend;

/** The backend stand-in's endpoints for this part of the app (see BackendServer). */
final class ClassEndpoints {
    private ClassEndpoints() {
    }

    static void register(BackendServer server) {
    }
}
