package org.apache.equals;

import java.util.Set;

/**
 * Accumulates equality across successive append calls. Once any pair differs the result stays
 * false, and later appends skip their comparison.
 */
public class EqualsBuilder {
	private static final ThreadLocal<Set<Object>> registry = new ThreadLocal();
	private boolean equal = true;

	public EqualsBuilder() {
	}

	public EqualsBuilder append(byte lhs, byte rhs) {
		if(this.equal) {
			this.equal = lhs == rhs;
		}

		return this;
	}

	public EqualsBuilder append(char lhs, char rhs) {
		if(equal) {
			this.equal = lhs == rhs;
		}

		return this;
	}

	public EqualsBuilder append(double lhs, double rhs) {
		// Compares the bit patterns rather than using ==. As a result NaN matches NaN, and 0.0
		// does not match -0.0.
		return !equal?this:this.append(Double.doubleToLongBits(lhs), Double.doubleToLongBits(rhs));
	}

	public EqualsBuilder append(float lhs, float rhs) {
		// Same bit-pattern rule as for double: NaN equals NaN, and 0.0f differs from -0.0f.
		return !equal?this:this.append(Float.floatToIntBits(lhs), Float.floatToIntBits(rhs));
	}

	public EqualsBuilder append(int lhs, int rhs) {
		if(equal) {
			equal = lhs == rhs;
		}

		return this;
	}

	public EqualsBuilder append(long lhs, long rhs) {
		if(equal) {
			equal = lhs == rhs;
		}

		return this;
	}

	public EqualsBuilder append(Object lhs, Object rhs) {
		if(equal) {
			// The same reference, including both sides null, counts as equal and leaves the state
			// unchanged.
			if(lhs == rhs) {
				;
			} else if(lhs != null && rhs != null) {
				// Non-arrays defer to lhs.equals. Arrays are compared element by element instead,
				// because an array's own equals only checks identity.
				if(!lhs.getClass().isArray()) {
					equal = lhs.equals(rhs);
				} else if(lhs.getClass() != rhs.getClass()) {
					setEquals(false);
				} else if(lhs instanceof long[]) {
					append((long[])((long[])lhs), (long[])((long[])rhs));
				} else if(lhs instanceof int[]) {
					append((int[])((int[])lhs), (int[])((int[])rhs));
				} else if(lhs instanceof short[]) {
					append((short[])((short[])lhs), (short[])((short[])rhs));
				} else if(lhs instanceof char[]) {
					append((char[])((char[])lhs), (char[])((char[])rhs));
				} else if(lhs instanceof byte[]) {
					append((byte[])((byte[])lhs), (byte[])((byte[])rhs));
				} else if(lhs instanceof double[]) {
					append((double[])((double[])lhs), (double[])((double[])rhs));
				} else if(lhs instanceof float[]) {
					append((float[])((float[])lhs), (float[])((float[])rhs));
				} else if(lhs instanceof boolean[]) {
					append((boolean[])((boolean[])lhs), (boolean[])((boolean[])rhs));
				} else {
					// Any other array, including nested arrays, goes through the Object[]
					// overload. That overload calls append(Object, Object) on each element, so
					// nesting is followed to any depth.
					append((Object[])((Object[])lhs), (Object[])((Object[])rhs));
				}
			} else {
				// Exactly one side is null.
				setEquals(false);
			}
		}

		return this;
	}

	public EqualsBuilder append(short lhs, short rhs) {
		if(equal) {
			equal = lhs == rhs;
		}

		return this;
	}

	public EqualsBuilder append(boolean lhs, boolean rhs) {
		if(equal) {
			equal = lhs == rhs;
		}

		return this;
	}

	/**
	 * Every array overload follows the same rules. The same reference or both null is equal, one
	 * null is unequal, and a length mismatch fails before any element is read.
	 */
	public EqualsBuilder append(byte[] lhs, byte[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						// The equal test in the loop condition stops at the first differing
						// element.
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(char[] lhs, char[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(double[] lhs, double[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(float[] lhs, float[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(int[] lhs, int[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(long[] lhs, long[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(Object[] lhs, Object[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(short[] lhs, short[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	public EqualsBuilder append(boolean[] lhs, boolean[] rhs) {
		if(equal) {
			if(lhs != rhs) {
				if(lhs != null && rhs != null) {
					if(lhs.length != rhs.length) {
						setEquals(false);
					} else {
						for(int i = 0; i < lhs.length && equal; ++i) {
							append(lhs[i], rhs[i]);
						}
					}
				} else {
					setEquals(false);
				}
			}
		}

		return this;
	}

	/**
	 * Lets a subclass force the accumulated result either way.
	 */
	protected void setEquals(boolean equals) {
		equal = equals;
	}

	public boolean isEquals() {
		return equal;
	}
}
