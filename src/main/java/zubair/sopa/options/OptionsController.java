/*
 * Options-screen scene contract adding nothing beyond the shared Scene lifecycle.
 */
package zubair.sopa.options;

import zubair.sopa.core.Scene;

public interface OptionsController extends Scene {
}
