package app.sequence;

/**
 * Base of the functions that make sequences.
 */
class SequenceFactoryBase {
}
