package app.sequence;

/**
 * Base of the functions that turn sequences into collections.
 */
class SequenceCollectionsBase {
}
