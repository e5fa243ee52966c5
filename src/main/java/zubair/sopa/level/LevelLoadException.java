/*
 * Unchecked wrapper that LevelLoader throws when a level file cannot be read.
 */
package zubair.sopa.level;

class LevelLoadException extends RuntimeException {
    LevelLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
