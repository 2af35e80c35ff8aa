package uniffi.rmp_recce;

final class UniffiLibInitializer {
    private static void initialize(UniffiLib uniffiLib) {
    }

    private static void verify(UniffiLib uniffiLib) {
    }

}
