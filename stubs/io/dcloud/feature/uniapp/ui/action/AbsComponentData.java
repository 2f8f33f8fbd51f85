// Stand-in of the uni-app host: a component's data from the page; nothing of it is used.
package io.dcloud.feature.uniapp.ui.action;

public class AbsComponentData {
}
