// Stand-in of the uni-app host: the container that holds a component; nothing of it is used.
package io.dcloud.feature.uniapp.ui.component;

public class AbsVContainer {
}
