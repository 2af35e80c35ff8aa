package uniffi.rmp_recce;

// Empty marker class.
final class UniffiMarker {}
